package com.valdavo.timelist.net.response

import com.valdavo.timelist.db.entry.Project

/**
 * The starting setup the server hands a new user: the projects to create, each with a name and a
 * cover colour.
 */
class TLInitConfig(val project: List<Project>?)
