package timerstate

/** EventBus event: a timer of TimerManager2 started or finished. */
open class TimerStateEvent
