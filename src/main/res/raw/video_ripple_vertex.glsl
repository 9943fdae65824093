// Full-screen quad over a video frame; v_uv reads the ripple map, u_stMatrix maps to the frame.
attribute vec2 vertex;
varying vec2 v_uv;

void main() {
    v_uv = vertex * 0.5 + 0.5;
    gl_Position = vec4(vertex, 0.0, 1.0);
}
