package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.r.d;
import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * Request for a common plan. lastChannelId and reqScene default to 0 and isLastClicked to false
 * when not set.
 */
@d
@RpcKeep
public class GetCommonPlanRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    public I18nNovelGenre genre;
    public String cid;
    @b("plan_source")
    public String planSource;
    @b("last_show_id")
    public String lastShowId;
    @b("task_key")
    public String taskKey;
    @b("is_last_clicked")
    public boolean isLastClicked;
    @b("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    @b("time_zone")
    public String timeZone;
    /**
     * This is the only field here with the HEADER marker; every other field is routed with the
     * body.
     */
    @f.c.m0.r.b(e_2.HEADER)
    @b("X-Xs-From-Web")
    public boolean isFromWeb;
    public String key;
    @b("real_time_feature")
    public String realTimeFeature;
    @b("book_id")
    public String bookId;
    @b("encrypted_author_id")
    public String encryptedAuthorId;
    @b("last_channel_id")
    public long lastChannelId;
    @b("req_scene")
    public int reqScene;
    @b("last_sequel_read_recall_book_id")
    public String lastSequelReadRecallBookId;

}
