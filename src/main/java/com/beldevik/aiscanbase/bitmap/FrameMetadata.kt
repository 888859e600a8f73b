/*
 * Holds one frame's width, height and rotation as read-only values, built only through Builder
 * because the constructor is private. Fields that are never set keep 0, so an unconfigured Builder
 * yields a 0 by 0 frame with no rotation.
 */
package com.beldevik.aiscanbase.bitmap

/**
 * Size and rotation of one camera frame, rotation in degrees clockwise.
 */
class FrameMetadata private constructor(val width: Int, val height: Int, val rotation: Int) {

    class Builder {
        private var width = 0
        private var height = 0
        private var rotation = 0

        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        fun setHeight(height: Int): Builder {
            this.height = height
            return this
        }

        fun setRotation(rotation: Int): Builder {
            this.rotation = rotation
            return this
        }

        fun build(): FrameMetadata {
            return FrameMetadata(width, height, rotation)
        }
    }
}
