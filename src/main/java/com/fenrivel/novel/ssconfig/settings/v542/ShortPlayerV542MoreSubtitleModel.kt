package com.fenrivel.novel.ssconfig.settings.v542

/** The value of the "short_player_v542_more_subtitle" setting as its reader parses it from JSON; nothing reads a field of it yet. */
class ShortPlayerV542MoreSubtitleModel
