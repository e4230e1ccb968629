package base.app.feature.settings.model;

/** The value of the "mall_second_card_same_v345" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class MallSecondCardSameV345Model {
}
