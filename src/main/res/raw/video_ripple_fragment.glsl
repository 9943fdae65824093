#extension GL_OES_EGL_image_external : require
// A video frame displaced by the ripple map on unit 1.
precision mediump float;
varying vec2 v_uv;
uniform samplerExternalOES s_video;
uniform sampler2D s_TextureMap;
uniform mat4 u_stMatrix;
uniform float widthRatio;
uniform float offsetX;

void main() {
    vec4 r = texture2D(s_TextureMap, v_uv);
    vec2 uv = clamp(v_uv + (r.xy - 0.5) * 0.06, 0.0, 1.0);
    uv.x = (uv.x + offsetX) / (1.0 + widthRatio);
    vec2 st = (u_stMatrix * vec4(uv, 0.0, 1.0)).xy;
    vec4 color = texture2D(s_video, st);
    gl_FragColor = vec4(clamp(color.rgb + (r.z - 0.5) * 0.4, 0.0, 1.0), 1.0);
}
