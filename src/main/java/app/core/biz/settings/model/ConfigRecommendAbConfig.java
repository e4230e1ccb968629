package app.core.biz.settings.model;

/**
 * Experiment similar_book_recommend_config_v1: read (and so exposed) when a feed card's tap asks
 * for similar books; the card reads none of its fields.
 */
public final class ConfigRecommendAbConfig {
}
