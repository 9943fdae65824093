#extension GL_OES_EGL_image_external : require
// A video frame as it is.
precision mediump float;
varying vec2 v_st;
uniform samplerExternalOES s_video;

void main() {
    gl_FragColor = texture2D(s_video, v_st);
}
