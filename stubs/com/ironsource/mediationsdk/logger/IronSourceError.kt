// Stand-in for the IronSource ad SDK's error type; the stand-in never fails.
package com.ironsource.mediationsdk.logger

class IronSourceError
