// Full-screen quad over a video frame; u_stMatrix is the SurfaceTexture's transform.
attribute vec2 vertex;
uniform mat4 u_stMatrix;
uniform float widthRatio;
uniform float offsetX;
varying vec2 v_st;

void main() {
    vec2 uv = vertex * 0.5 + 0.5;
    uv.x = (uv.x + offsetX) / (1.0 + widthRatio);
    v_st = (u_stMatrix * vec4(uv, 0.0, 1.0)).xy;
    gl_Position = vec4(vertex, 0.0, 1.0);
}
