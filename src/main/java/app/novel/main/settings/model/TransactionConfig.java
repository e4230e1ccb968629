/*
 * Gson model of the setting. The no-argument constructor leaves both fields 0 until parsing fills
 * them, so a missing key reads as mode 0 and a limit of 0 KB.
 */
package app.novel.main.settings.model;

import com.google.gson.annotations.SerializedName;

/**
 * How a page trims the state it saves for the system, setting "transaction_config": mode 1 trims
 * entries above maxSizeKb; mode 0 (the default) leaves the state as it is.
 */
public class TransactionConfig {
    @SerializedName("mode")
    private int mode;

    @SerializedName("max_size_kb")
    private int maxSizeKb;

    public TransactionConfig() {
    }

    public int getMode() {
        return mode;
    }

    public int getMaxSizeKb() {
        return maxSizeKb;
    }
}
