package lib.novel.biz.advert.privilege;

/** Told when the user's ad privileges change. */
public interface PrivilegeListener {
    void onPrivilegeChanged();
}
