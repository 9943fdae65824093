package com.fenvaro.promotion.statistics.exception

/**
 * @Desc: 埋点基础信息配置异常
 */
class StatisticsConfigException @JvmOverloads constructor(msg: String = "请在Application中实现IStatisticsConfig接口并返回应用内部名称") :
    IllegalArgumentException(msg)
