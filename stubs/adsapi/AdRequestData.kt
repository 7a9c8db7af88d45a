// Stand-in for the ads SDK's ad request and request configuration (-1: tag not set).
package adsapi

import base.RequestBuilder

class AdRequestData(val builder: RequestBuilder)

class RequestSettings {
    var childDirectedTag = -1
    var underAgeTag = -1
}
