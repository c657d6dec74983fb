// Stand-in for the Play Core asset-delivery executor that AssetPackStatesFactory type-checks (see
// PlayCoreAssetPacks.kt): it runs what it is given on the caller's thread.
package delivery

import java.util.concurrent.Executor

open class DeliveryExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}
