/*
 * Shared top-level constants for the hybrid container: the default user agent, cache sizes, URL,
 * event and source keys, bridge error codes, monitoring tech names, JavaScript object names, a
 * metrics script template and small named numbers. FK_METRICS_SCRIPT is a format template with
 * eight %s slots filled in order. The first slot, webviewLoadTime, is inserted unquoted, so it
 * must be numeric text. The other seven are wrapped in single quotes.
 */
package com.didi.onehybrid.business

/**
 * web容器默认ua
 */
const val USER_AGENT = "FusionKit/2.0.0"

/**
 * 缓存目录名称
 */
const val CACHE_DIR_NAME = "cache"

/**
 * WebView最大缓存值：150MB
 */
const val MAX_CACHE_SIZE = 1024 * 1024 * 150L

/**
 * 低内存状态下，WebView缓存比例
 */
const val LOW_MEMORY_SIZE_MULTIPLIER = 0.1f

/**
 * fusion URL请求的参数名
 */
const val URL_PARAM_NAME = "param"

/**
 * path属性的key
 */
const val PATH_PARAM_NAME = "path"

/**
 * from属性的key
 */
const val FROM_KEY = "from"

/**
 * fusion跨端请求标识来自于网络的值
 */
const val SOURCE_NET_NAME = "net"

/**
 * fusion跨端请求标识来自于离线包的值
 */
const val OFFLINE_SOURCE_NAME = "offline"

/**
 * fusion跨端请求标记来源 参数
 */
const val FUSION_SOURCE_KEY = "fusion_source"

/**
 * fusion离线包事件分发的key
 */
const val OFFLINE_EVENT_TYPE_KEY = "fusion_offline_event_type"

/**************************************** fusion bridge error code define BEGIN ****************************************/
/**
 * 通用错误码 Other
 */
const val ERROR_CODE_OTHER = 10023

/**
 * callback错误码
 */
const val ERROR_CODE_CALLBACK = "400"

/**
 * 模块不存在
 */
const val ERROR_CODE_NO_MODULE = "403"

/**************************************** fusion bridge error code define END ****************************************/

const val VALUE_FOUR = 4

/*
 * web性能监控tech
 */
const val WEB_PERFORMANCE_MONITOR_TECH = "tech_fusion_web_performace"

/**
 * This is the standard CORS response header name, so its spelling must match the HTTP header
 * exactly.
 */
const val ACCESS_CONTROL_ALLOW_ORIGIN = "Access-Control-Allow-Origin"

/**
 * fusionCache目录名字
 */
const val FUSION_CACHE_NAME = "fusioncache"

/**
 * fusion离线包事件名
 */
const val OFFLINE_EVENT_NAME = "fusion_offline_event"

/**
 * webview调试监控开关
 */
const val DEBUG_MONITOR_ENABLE_KEY = "webview_debug_monitor_enable"

/**
 * sensitive param
 */
const val SENSITIVE_PARAM_MONITOR_TECH = "tech_sensitive_param_monitor"

/**
 * 敏感参数的fusion参数key
 */
const val URL_SENSITIVE_PARAM_KEY = "fusion_url_sensitive_param"

/**
 * 参数Key
 */
const val PARAM_KEY = "param_key"
/**
 * 参数Value
 */
const val PARAM_VALUE_KEY = "param_value"

/**
 * js变量名称
 */
const val WEB_ASSEMBLER_NAME = "webAssembler"
/**
 * These sit beside the JavaScript variable name above, and any code that registers or looks up
 * objects by these strings must use the same spelling.
 */
const val WEB_DELEGATE_NAME = "webDelegate"
const val WHITE_CHECKER_NAME = "whiteChecker"

/**
 * 自定义Error code
 */
const val ERROR_CODE_NO_INTERFACE = "402"

/**
 * 统计参数
 */
const val FK_METRICS_SCRIPT = """javascript:(function () { 
                             window.FKMetrics={}; 
                              window.FKMetrics.webviewLoadTime = %s;
                               window.FKMetrics.behavior_id='%s'; 
                               window.FKMetrics.launch_state='%s'; 
                               window.FKMetrics.net_state='%s'; 
                               window.FKMetrics.brand='%s'; 
                               window.FKMetrics.async_load='%s'; 
                               window.FKMetrics.login_state='%s'; 
                               window.FKMetrics.prior_start_web='%s'; 
                              })();"""

/**
 * 错误码，参数无效
 */
const val ERROR_CODE_INVALID_ARGUMENTS = "401"

/* 版本号 */
const val VERSION_CODE = 202206

/**
 * These are the text forms of zero and one, kept apart from the Int constants below.
 */
const val VALUE_ZERO_TEXT = "0"

const val VALUE_ONE_TEXT = "1"

/**
 * VALUE_ONE, MODE_ONE and VALUE_ONE_ALT all equal 1, so a comparison cannot tell which constant a
 * value came from.
 */
const val VALUE_ZERO: Int = 0

const val VALUE_ONE: Int = 1

const val VALUE_TWO: Int = 2
const val VALUE_THREE: Int = 3

/**
 * MODE_ONE and MODE_TWO share their values with VALUE_ONE and VALUE_TWO.
 */
const val MODE_ONE: Int = 1

const val MODE_TWO: Int = 2

/**
 * VALUE_FIVE, VALUE_ELEVEN and VALUE_FOUR above carry only their numbers, so editing one changes
 * every use at once.
 */
const val VALUE_FIVE: Int = 5

const val VALUE_ONE_ALT: Int = 1

/**
 * This is a Float zero, which allows comparison with Float values without a conversion.
 */
const val VALUE_ZERO_FLOAT: Float = 0.0f

const val VALUE_ELEVEN: Int = 11
