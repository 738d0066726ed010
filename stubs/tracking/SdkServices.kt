// Stand-ins for the tracking SDK's services: the SDK only holds them; no id is read, no call made.
package tracking

class AdvertisingIdProvider

class ErrorParser

interface CxApi
