// Stand-in for the ads SDK's ad request builder.
package base

class RequestBuilder(val version: Int)
