package app.track.dao

import b4.f0_2

/**
 * This declares no members, and none of the DAOs here extend it.
 */
@f0_2
interface BaseDao
