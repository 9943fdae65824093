package unnamed

/** An animation described by its JSON (LottieAnimationImageView takes and gives one). */
class JsonAnimBean
