package app.track

import timer.RecordEvent

/** Posted when a time record was added or changed. */
class TimeRecordAddedEvent : RecordEvent()
