package app.novel.biz.ad.reader;

/** An ad feature's hook into the reader, handed out by the ad parts. */
public interface AdReaderBusiness {
}
