/*
 * Gson-mapped upgrade settings from the server; needsUpdate compares the latest version against
 * the version code built into the app.
 */
package chest.fitness.master.workout.net.model;

import java.io.Serializable;

/**
 * 升级模型
 */
public class UpdateModel implements Serializable{

    @com.google.gson.annotations.SerializedName("content")
    public String content;

    /**
     * 强制升级的最低版本
     */
    @com.google.gson.annotations.SerializedName("force_version")
    public String forceVersion;

    /**
     * 最新版本
     */
    @com.google.gson.annotations.SerializedName("latest_version")
    public String latestVersion;

    /**
     * 是否显示升级对话框？
     */
    @com.google.gson.annotations.SerializedName("show_dialog")
    public boolean showDialog;

    /**
     * 最新的安装包下载路径
     */
    @com.google.gson.annotations.SerializedName("path")
    public String path;

    @com.google.gson.annotations.SerializedName("count_dialog")
    public int countDialog;

    /**
     * latestVersion must be a decimal integer string: "4" gives true, "3" gives false, and null or
     * non-numeric text throws NumberFormatException. The 3 matches the app-version-code header
     * that HeaderInterceptor sends.
     */
    public final boolean needsUpdate() {
        // 3 为当前应用的版本号
        return 3 < Integer.valueOf(latestVersion).intValue();
    }

    @Override
    public String toString() {
        return "UpdateModel{" +
                "content='" + content + '\'' +
                ", force_version='" + forceVersion + '\'' +
                ", latest_version='" + latestVersion + '\'' +
                ", show_dialog=" + showDialog +
                ", path='" + path + '\'' +
                ", count_dialog=" + countDialog +
                '}';
    }
}
