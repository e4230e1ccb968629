package com.fenrivel.novel.ssconfig.settings.v542

/** The value of the widget long-term reverse setting as its reader parses it from JSON; nothing reads a field of it yet. */
class MeloloWidgetLongTermReverseV542Model
