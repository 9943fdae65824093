package unnamed

/** Who feedback goes to: a name and an e-mail address. */
class FeedbackInfo(val name: String, val email: String)
