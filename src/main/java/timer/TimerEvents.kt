package timer

import timerstate.TimerStateEvent

/** Posted by TimerManager2 when a timer starts. */
class TimerStartedEvent : TimerStateEvent()

/** Posted by TimerManager2 when a timer ends and its record is saved. */
class TimerFinishedEvent : TimerStateEvent()

/** EventBus event: time records changed. */
open class RecordEvent
