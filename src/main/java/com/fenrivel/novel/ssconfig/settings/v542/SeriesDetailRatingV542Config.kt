package com.fenrivel.novel.ssconfig.settings.v542

/** The value of the "series_detail_rating_v542" setting as its reader parses it from JSON; nothing reads a field of it yet. */
class SeriesDetailRatingV542Config
