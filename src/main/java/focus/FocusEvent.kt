package focus

/** EventBus event: a focus session changed its record. */
class FocusEvent
