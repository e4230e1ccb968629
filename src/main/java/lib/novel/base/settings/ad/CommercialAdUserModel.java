package lib.novel.base.settings.ad;

/** The value of the "commercialize_old_user_v250" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class CommercialAdUserModel {
}
