#version 110

uniform sampler2D DiffuseSampler;
uniform vec2 InSize;
uniform vec2 BlurDir;
uniform float Radius;

varying vec2 texCoord;

void main() {
    vec4 sum = vec4(0.0);
    for (float r = -Radius; r <= Radius; r += 1.0) {
        sum += texture2D(DiffuseSampler, texCoord + r * BlurDir / InSize);
    }
    gl_FragColor = vec4(sum.rgb / (2.0 * Radius + 1.0), 1.0);
}
