// Stand-in for Flutter's FlutterRenderer (renamed).
package io.flutter.embedding.engine.renderer

/**
 * Empty here, unlike Flutter's FlutterRenderer, which has members for drawing to a surface.
 */
class m_2
