// Full-screen quad; uv runs 0..1 with y up, as the touches are given.
attribute vec2 vertex;
varying vec2 v_uv;

void main() {
    v_uv = vertex * 0.5 + 0.5;
    gl_Position = vec4(vertex, 0.0, 1.0);
}
