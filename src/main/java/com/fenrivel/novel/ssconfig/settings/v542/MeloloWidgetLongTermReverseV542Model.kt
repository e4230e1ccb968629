package com.fenrivel.novel.ssconfig.settings.v542

/** The value of the "melolo_widget_long_term_reverse_v542" setting as its reader parses it from JSON; nothing reads a field of it yet. */
class MeloloWidgetLongTermReverseV542Model
