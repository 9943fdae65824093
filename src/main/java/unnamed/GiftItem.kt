package unnamed

/** One app offered by the cross-promotion service. */
class GiftItem(val packageName: String, val title: String, val defaultTitle: String, val description: String, val defaultDescription: String)
