// The picture, widthRatio wider than the screen and shifted by offsetX, displaced by the ripple
// map on unit 1 when hasRippleData is 1; alpha fades a new picture in.
precision mediump float;
varying vec2 v_uv;
uniform sampler2D u_texture;
uniform sampler2D s_TextureMap;
uniform float widthRatio;
uniform float offsetX;
uniform float alpha;
uniform int hasRippleData;

void main() {
    vec2 uv = v_uv;
    float light = 0.0;
    if (hasRippleData == 1) {
        vec4 r = texture2D(s_TextureMap, v_uv);
        uv += (r.xy - 0.5) * 0.06;
        light = (r.z - 0.5) * 0.4;
    }
    vec2 st = vec2((clamp(uv.x, 0.0, 1.0) + offsetX) / (1.0 + widthRatio), 1.0 - clamp(uv.y, 0.0, 1.0));
    vec4 color = texture2D(u_texture, st);
    gl_FragColor = vec4(clamp(color.rgb + light, 0.0, 1.0), color.a * alpha);
}
