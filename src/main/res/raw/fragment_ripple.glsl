// Ripple map: xy = displacement (0.5 = none), z = highlight, from up to 99 rings
// testC[i] = (x, y, radius, alpha); a ring is u_Boundary wide.
precision highp float;
varying vec2 v_uv;
uniform vec4 testC[99];
uniform vec2 u_TexSize;
uniform int u_count;
uniform float u_Boundary;
uniform int u_isPress;

void main() {
    vec2 aspect = u_TexSize / min(u_TexSize.x, u_TexSize.y);
    vec2 p = v_uv * aspect;
    vec2 disp = vec2(0.0);
    float light = 0.0;
    float strength = u_isPress == 1 ? 1.2 : 1.0;
    for (int i = 0; i < 99; i++) {
        if (i >= u_count) break;
        vec4 c = testC[i];
        vec2 d = p - c.xy * aspect;
        float dist = length(d);
        float k = (dist - c.z) / u_Boundary;
        if (abs(k) < 1.0 && dist > 0.0) {
            float wave = sin(k * 3.14159265) * (1.0 - abs(k)) * c.w * strength;
            disp += normalize(d) * wave;
            light += wave * 0.5;
        }
    }
    gl_FragColor = vec4(clamp(disp * 0.5 + 0.5, 0.0, 1.0), clamp(light * 0.5 + 0.5, 0.0, 1.0), 1.0);
}
