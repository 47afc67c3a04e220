package com.didichuxing.pkg.download.config

/**
 * Error codes are all negative and distinct from each other, so a code alone identifies which
 * failure occurred.
 */
object PkgConstant {
    /**
     * 缓存文件路径
     */
    const val CACHE_DIR :String = "pkgdownload"

    /**
     * 配置文件名
     */
    const val LOCAL_CONFIG_NAME: String = "offline_pkg.conf"

    /**
     * sdk初始化异常的错误码 init error code
     */
    const val ERROR_SDK_INIT_CODE = -9977

    /**
     * 本地映射关系未映射的错误码 初始化本地配置文件失败或者未找到
     */
    const val ERROR_LOCAL_UNMAPPED = -19977

    /**
     * 合并zip文件失败的错误码 local
     */
    const val ERROR_MERGE_ZIP_CODE = -29977

    /**
     * 读取文件失败 need log code -39977
     */
    const val ERROR_HIT_ZIP_NO_LATEST  = -39977

    /**
     * zip未下载成功，无法使用 not exists
     */
    const val ERROR_HIT_ZIP_NO_EXISTS = -39980

    /**
     * 清空资源文件夹下的zip文件 delete zip异常
     */
    const val ERROR_IO_ZIP_CODE = -49977

    /**
     * http接口非正常200响应 -59977
     */
    const val HTTP_ERROR_CODE = -59977
    /**
     * 匹配Magic异常
     */
    const val ERROR_HIT_MAGIC_EXCEPTION = -79971
    /**
     * 删除 zip包异常
     */
    const val ERROR_DELETE_ZIP = -79972
    /**
     * 解压zip包异常
     */
    const val ERROR_UNZIP = -39978

    /**
     * 本地已存在，但是未找到目标文件 not found target file.
     */
    const val ERROR_HIT_ZIP = -69977

    /**
     * not init error code
     */
    const val ERROR_NOT_INIT_CODE = -39979

    /**
     * h5 资源类型
     */
    const val H5 = "h5"

    /**
     * 设置default轮询时间间隔
     */
    const val INTERVAL: Int = 60
    /**
     * Same string as CACHE_DIR, but the two constants are independent, so changing one leaves the
     * other unchanged.
     */
    const val LOG_NAME: String = "pkgdownload"
    const val DEBUG_API_URL: String = "/debug"
    const val LOCAL_ZIP_NAME: String = "pkgs.zip"
    const val UPDATE_API_URL: String = "/pkgs/getUpdates"
    const val UPDATE_HOST_DEBUG: String = "https://updates-dev.example"
    const val UPDATE_HOST_PRE: String = "https://updates-pre.example"
    const val UPDATE_HOST: String = "https://updates.example"
    /**
     * 合并zip文件失败后的错误文件夹
     */
    const val ERROR_MERGE_ZIP = "error_merge_zip"
    /**
     * 磁盘读写异常
     */
    const val ERROR_IO_ZIP = "error_io_zip"
    /**
     * 临时zip存储目录名称
     */
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"

}
