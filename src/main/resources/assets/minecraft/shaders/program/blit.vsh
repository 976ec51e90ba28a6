#version 110

uniform mat4 ProjMat;

varying vec2 texCoord;

void main() {
    vec4 position = ProjMat * vec4(gl_Vertex.xy, 0.0, 1.0);
    gl_Position = vec4(position.xy, 0.2, 1.0);
    texCoord = position.xy * 0.5 + 0.5;
}
