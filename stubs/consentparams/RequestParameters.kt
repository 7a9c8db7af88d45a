// Stand-in for the consent SDK's request parameters and their builder.
package consentparams

class RequestParameters() {
    var tagForUnderAge = false

    constructor(builder: RequestParameters) : this() {
        tagForUnderAge = builder.tagForUnderAge
    }
}
