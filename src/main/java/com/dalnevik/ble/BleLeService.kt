/*
 * Runs as a bound Android service that manages a single Bluetooth LE link: it scans for
 * advertisers, connects by MAC, discovers services, raises the MTU, enables notifications on a
 * configured characteristic, rebuilds framed notifications and writes outgoing bytes. Every result
 * goes out as a package-scoped broadcast whose action comes from BleConstant, and the companion
 * builds the matching IntentFilter. Callers bind, call init() to fetch the adapter and config() to
 * set ids, name filters and UUID triples, then call scan() or connect(). After connect the chain
 * runs connection callback, timed discoverServices retries, onServicesDiscovered, requestMtu(200),
 * onMtuChanged, setNotification and onDescriptorWrite, which broadcasts ACTION_GATT_SERVICE; only
 * after that step is a write characteristic set for writeByte. Fields are shared between the
 * main-looper handler, GATT binder callbacks, a Timer thread and a write executor, and only
 * connect and some callbacks hold locker.
 */
package com.dalnevik.ble

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BleLeService: Service() {

    private val TAG = "BleLeService"
    private var mReceiver: BluetoothSwitchReceiver?=null
    private var mBluetoothManager: BluetoothManager?=null
    private var mBluetoothAdapter: BluetoothAdapter?=null
    private var mBluetoothGatt:BluetoothGatt?=null
    private var mBluetoothGattService:BluetoothGattService?=null
    private var mBluetoothLeScanner:BluetoothLeScanner?=null
    private var mWriteCharacteristic: BluetoothGattCharacteristic?=null
    private var mReadCharacteristic: BluetoothGattCharacteristic?=null
    private var device: BluetoothDevice?=null
    private var mTimer: Timer?=null
    private var executor: ExecutorService?=null

    /**
     * Monitor that serializes connect() with the connection-state, service-discovery and MTU
     * callbacks, which arrive on Bluetooth binder threads.
     */
    private val locker=Any()
    /**
     * Set by manualDisconnect and destroy so the disconnect callback reports
     * ACTION_GATT_MANUAL_DISCONNECTED and discovery, notice handling and writes stop; connect()
     * clears it.
     */
    private var isManual=false
    private var state=0//0 未就绪 1 可以连接 2 连接中 3 连接成功 4服务正在发现
    /**
     * Last MAC that reached connectGatt; both reconnect overloads reuse it.
     */
    private var mac=""
    /**
     * Number of ticks of the discovery timer; once it passes 6 the retries give up and a
     * disconnect is posted.
     */
    private var count=0

    /**
     * Reset by connect() and set by any connection-state callback, so isExist tells whether the
     * stack has answered the current attempt yet.
     */
    private var exist=false
    /**
     * Comma-split ids from config, handed to BleUtils.getTypeCode for each scan result.
     */
    private var ids: List<String>? =ArrayList()
    /**
     * Comma-split name filters from config, checked by BleUtils.isNameFilter when no id matched.
     */
    private var filters: List<String>? =ArrayList()
    /**
     * Each array is indexed 0, 1, 2; setNotification uses the first triple whose service the peer
     * exposes and ignores the rest.
     */
    private var uuids: List<Array<UUID>> =ArrayList()//service read write

    /**
     * Main-looper handler for the scan timeout, delayed reconnects and writes, and for moving GATT
     * calls off the Timer thread.
     */
    private val mHandler=Handler(Looper.getMainLooper())

    /**
     * Expected total size of the frame being rebuilt by handleNotice.
     */
    private var length=0
    /**
     * Holds a partly received frame across notifications; null when no frame is pending, and
     * cleared after each completed frame.
     */
    private var byteBuffer: ByteBuffer?=null

    /************************* 初始化获取 *************************/
    inner class BluetoothSwitchReceiver:BroadcastReceiver(){
        /**
         * Ignores events until init() has fetched the adapter. ON makes the service connectable
         * (state 1); OFF reports scan stop and off, then close() releases the GATT handle because
         * the link is gone. Intermediate turning-on and turning-off states are ignored.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (mBluetoothAdapter==null) return
            if (!TextUtils.equals(intent.action, BluetoothAdapter.ACTION_STATE_CHANGED))return
            val blueState=intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
            when(blueState){
                BluetoothAdapter.STATE_ON->{//蓝牙已打开
                    state=1
                    broadcastUpdate(BleConstant.ACTION_GATT_ON)
                }
                BluetoothAdapter.STATE_OFF->{//蓝牙已关闭
                    broadcastUpdate(BleConstant.ACTION_GATT_SCAN_STOP)
                    broadcastUpdate(BleConstant.ACTION_GATT_OFF)
                    state=0
                    close()
                }
            }
        }
    }

    /**
     * Asks BluetoothManager for the GATT state of the last device. Connecting counts as connected,
     * so connect() will not start a second attempt while one is pending; the result is false when
     * the adapter is off or no device has been chosen.
     */
    fun isConnection():Boolean{
        var connect=false
        if(isEnabled()&&device!=null){
            val connection=mBluetoothManager?.getConnectionState(
                device,
                BluetoothProfile.GATT
            )
            Log.e(TAG,"Connection:${connection}")
            // && binds tighter than ||, so this reads as connected or connecting, each with a
            // non-null state.
            connect=connection!=null&&connection==BluetoothProfile.STATE_CONNECTED||connection!=null&&connection==BluetoothProfile.STATE_CONNECTING
        }
        return connect
    }
    /************************* 初始化获取 *************************/

    /************************* 服务生命周期 *************************/
    inner class ServiceBinder:Binder(){
        /**
         * Hands local clients the service instance so they call its methods directly.
         */
        fun getService():BleLeService{return this@BleLeService}
    }

    override fun onBind(intent: Intent?): IBinder {
        return ServiceBinder()
    }

    /**
     * Stops the write executor, the discovery timer and the adapter-state receiver; the GATT
     * connection itself is left open here.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        if(executor!=null){
            executor?.shutdownNow()
            executor=null
        }
        cancel()
        if (mReceiver!=null){
            unregisterReceiver(mReceiver)
            mReceiver=null
        }
        return super.onUnbind(intent)
    }

    /**
     * Calls the hidden BluetoothGatt.refresh() by reflection to drop the cached service table, so
     * the next discovery reads the peer again. Returns false when gatt is null or when the lookup
     * or call throws.
     */
    private fun refreshGattCache(gatt: BluetoothGatt?): Boolean {
        var status = false
        try {
            val localMethod: Method = BluetoothGatt::class.java.getMethod("refresh")
            if (localMethod != null && gatt != null) {
                localMethod.isAccessible = true
                status = localMethod.invoke(gatt) as Boolean
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return status
    }

    /**
     * An empty id or filter string keeps the previous list, while uuids is always replaced; for
     * example "A1,B2" becomes ["A1", "B2"].
     */
    fun config(id:String,filter:String,uuids: List<Array<UUID>>){
        if(!TextUtils.isEmpty(id))ids=id.split(",")
        if(!TextUtils.isEmpty(filter))filters=filter.split(",")
        this.uuids=uuids
    }

    /************************* 服务生命周期 *************************/

    /************************* code *************************/


    fun broadcastUpdate(action:String){
        // setPackage limits delivery to receivers in this app.
        val intent=Intent(action)
        intent.setPackage(packageName)
        sendBroadcast(intent)
    }

    private fun broadcastUpdate(bytes: ByteArray){
        // Called with a complete frame. It stops the discovery timer, broadcasts ACTION_GATT_READ
        // only when BleUtils.isChecksum accepts the bytes, and always clears byteBuffer so the
        // next notification starts a new frame.
        cancel()
        if(BleUtils.isChecksum(bytes)){
            broadcastUpdate(BleConstant.ACTION_GATT_READ,bytes)
        }else{
            Log.e(TAG,"校验错误:${BleUtils.bytesToHex(bytes)}")
        }
        byteBuffer=null
    }

    private fun broadcastUpdate(action:String,data:Any?){
        val intent= Intent(action)
        // The extra's type is chosen by action: scan results carry a BleVo and every other action
        // a ByteArray, so any other payload type fails the cast with ClassCastException.
        if(TextUtils.equals(BleConstant.ACTION_GATT_SCAN,action)){
            intent.putExtra(BleConstant.EXTRA_DATA, data as BleVo)
        }else{
            intent.putExtra(BleConstant.EXTRA_DATA, data as ByteArray)
        }
        intent.setPackage(packageName)
        sendBroadcast(intent)
    }

    private fun create(){
        // Each part is created only once, so repeated calls do nothing.
        if (mReceiver==null){
            mReceiver = BluetoothSwitchReceiver()
            val intentFilter= IntentFilter()
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            registerReceiver(mReceiver, intentFilter,Context.RECEIVER_EXPORTED)
        }
        if(mBluetoothManager==null){
            mBluetoothManager=getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        }
    }

    override fun onCreate() {
        super.onCreate()
        create()
    }


    fun init(){
        // Each failure path (no LE feature, no manager, no adapter) broadcasts ACTION_GATT_NOT and
        // leaves state unchanged; on success state follows whether the adapter is on.
        if(!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)){
            broadcastUpdate(BleConstant.ACTION_GATT_NOT)
            return
        }
        if(mBluetoothManager==null){
            broadcastUpdate(BleConstant.ACTION_GATT_NOT)
            return
        }
        mBluetoothAdapter=mBluetoothManager!!.adapter
        if (mBluetoothAdapter==null){
            broadcastUpdate(BleConstant.ACTION_GATT_NOT)
            return
        }
        if (isEnabled()){
            state=1
            broadcastUpdate(BleConstant.ACTION_GATT_ON)
        }else{
            state=0
            broadcastUpdate(BleConstant.ACTION_GATT_OFF)
        }
    }


    fun isEnabled():Boolean{
        return if(mBluetoothAdapter!=null&&mBluetoothAdapter!!.isEnabled) true
        else false
    }

    fun enable(){
        if(!isEnabled()){
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a Service
            // context.
            val intent=Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    fun scan(){
        // Any running scan is stopped first. The null filter list lets every advertisement reach
        // mLeScanCallback, which does the matching, and the scan stops on its own after 2*60*1000
        // = 120000 ms.
        if(mBluetoothAdapter==null){
            broadcastUpdate(BleConstant.ACTION_GATT_NOT)
            return
        }
        if(mBluetoothLeScanner!=null){
            mBluetoothLeScanner?.stopScan(mLeScanCallback)
            mBluetoothLeScanner=null
        }
        mBluetoothLeScanner=mBluetoothAdapter!!.bluetoothLeScanner//BluetoothLeScanner
        val scanSettings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .build()
        mBluetoothLeScanner?.startScan(null,scanSettings,mLeScanCallback)
        broadcastUpdate(BleConstant.ACTION_GATT_SCAN_START)
        mHandler.removeCallbacks(mScanRunnable)
        mHandler.postDelayed(mScanRunnable,2*60*1000)
    }

    fun stopScan(){
        // Exceptions from the scanner are swallowed, and SCAN_STOP is broadcast even when no scan
        // was running.
        try {
            mHandler.removeCallbacks(mScanRunnable)
            mBluetoothLeScanner?.stopScan(mLeScanCallback)
            broadcastUpdate(BleConstant.ACTION_GATT_SCAN_STOP)
        }catch (e:Exception){

        }

    }

    private val mLeScanCallback: ScanCallback=object : ScanCallback() {
        // Unnamed devices are dropped. An id match from BleUtils.getTypeCode is reported with its
        // type code and returns at once, so a device is never reported twice for one result;
        // otherwise a name-filter match is reported with an empty type code.
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            if(TextUtils.isEmpty(result.device.name))return
            if(ids!=null&&ids?.isNotEmpty() == true){
                val typeCode=BleUtils.getTypeCode(result,ids!!)
                if(!TextUtils.isEmpty(typeCode)&&result.device!=null){
                    broadcastUpdate(BleConstant.ACTION_GATT_SCAN,BleVo(result.device,typeCode,result.rssi))
                    return
                }
            }
            if(filters!=null&&filters?.isNotEmpty() == true&&BleUtils.isNameFilter(result.device.name,filters!!)){
                if(result.device==null)return
                broadcastUpdate(BleConstant.ACTION_GATT_SCAN,BleVo(result.device,"",result.rssi))
            }
        }
    }

    /**
     * Timeout posted by scan(); it ends the scan through the normal stopScan path.
     */
    private val mScanRunnable= Runnable {
        stopScan()
    }

    fun connect(mac:String){
        // Returns silently when a link is already connected or connecting. It resets the per-link
        // state, stops scanning and opens the GATT client with autoConnect false, which makes a
        // direct attempt. Dual-mode devices are forced onto LE transport; the outcome arrives in
        // mBluetoothGattCallback.
        synchronized(locker){
            if(isConnection())return
            state=2
            isManual=false
            exist=false
            mBluetoothGattService=null
            mWriteCharacteristic=null
            mReadCharacteristic=null
            if(TextUtils.isEmpty(mac)){
                state=1
                broadcastUpdate(BleConstant.ACTION_GATT_DISCONNECTED)
                return
            }
            stopScan()
            if(mBluetoothAdapter==null){
                broadcastUpdate(BleConstant.ACTION_GATT_NOT)
                return
            }
            device=mBluetoothAdapter?.getRemoteDevice(mac)
            if(device==null){
                state=1
                broadcastUpdate(BleConstant.ACTION_GATT_DISCONNECTED)
                return
            }
            mBluetoothGatt=when{
                device!!.type == BluetoothDevice.DEVICE_TYPE_DUAL->device?.connectGatt(this,false,mBluetoothGattCallback,BluetoothDevice.TRANSPORT_LE)
                else->device?.connectGatt(this,false,mBluetoothGattCallback)
            }
            // Stored only once connectGatt has been called, so reconnect retries the last MAC that
            // got that far.
            this.mac=mac
        }
    }

    fun reconnect(){
        if(!TextUtils.isEmpty(mac)){
            connect(mac)
        }
    }

    fun reconnect(delay: Long){
        if(!TextUtils.isEmpty(mac)){
            // The MAC is read when the runnable runs, so a connect() made in the meantime changes
            // the target.
            mHandler.postDelayed({
                connect(mac)
            },delay)
        }
    }

    fun disconnect(){
        // Only requests the disconnect and clears the service cache; the GATT handle stays so the
        // STATE_DISCONNECTED callback can close it.
        cancel()
        Log.e(TAG,"disconnect")
        if(mBluetoothGatt!=null){
            mBluetoothGatt?.disconnect()
            refreshGattCache(mBluetoothGatt)
        }
    }

    /**
     * 客户端断开连接
     */
    fun manualDisconnect(){
        // Acts only while connected or connecting. isManual is set before disconnect() so the
        // callback reports the manual action.
        if (!isConnection()) return
        cancel()
        if (mBluetoothGatt==null){
            broadcastUpdate(BleConstant.ACTION_GATT_MANUAL_DISCONNECTED)
            return
        }
        isManual=true
        if(isConnection()){
            disconnect()
        }else{
            broadcastUpdate(BleConstant.ACTION_GATT_MANUAL_DISCONNECTED)
        }
    }

    fun close(){
        // After close() this connection gives no more callbacks, and because mBluetoothGatt
        // becomes null, writeByte returns early.
        cancel()
        Log.e(TAG,"close")
        if(mBluetoothGatt!=null){
            mBluetoothGatt?.close()
            refreshGattCache(mBluetoothGatt)
            mBluetoothGatt=null
        }
    }

    override fun destroy(){
        // Marks the teardown as manual, disconnects when a link exists, then closes the handle
        // whatever the link state was.
        cancel()
        if (mBluetoothGatt==null){
            broadcastUpdate(BleConstant.ACTION_GATT_MANUAL_DISCONNECTED)
            return
        }
        isManual=true
        if(isConnection()){
            manualDisconnect()
        }else{
            broadcastUpdate(BleConstant.ACTION_GATT_MANUAL_DISCONNECTED)
        }
        close()
    }

    private val mBluetoothGattCallback: BluetoothGattCallback =object :BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            super.onConnectionStateChange(gatt, status, newState)
            Log.e(TAG,"onConnectionStateChange:${newState}_${status}")
            // Set outside locker, so isExist sees it even while another thread holds the lock.
            exist=true
            synchronized(locker){
                when(newState){
                    BluetoothProfile.STATE_CONNECTED->{
                        // A connected event with a failing status is ignored. The state==4 check
                        // stops a repeated connected event from restarting the discovery timer.
                        if(status!=BluetoothGatt.GATT_SUCCESS)return
                        if(state==4)return
                        state=3
                        broadcastUpdate(BleConstant.ACTION_GATT_CONNECTED)
                        startDiscoverServices()
                    }
                    BluetoothProfile.STATE_DISCONNECTED->{
                        // Releases the handle, makes the service connectable again and reports
                        // manual or unexpected loss according to isManual.
                        disconnect()
                        close()
                        state=1
                        broadcastUpdate(if(isManual)BleConstant.ACTION_GATT_MANUAL_DISCONNECTED else BleConstant.ACTION_GATT_DISCONNECTED)
                    }
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            super.onServicesDiscovered(gatt, status)
            Log.e(TAG,"onServicesDiscovered:$status")
            synchronized(locker){
                when(status){
                    BluetoothGatt.GATT_SUCCESS->{
                        // Success stops the discovery retry timer and moves on to the MTU request,
                        // whose result arrives in onMtuChanged; a failure disconnects, which ends
                        // in the disconnected branch above.
                        cancel()
                        mBluetoothGatt!!.requestMtu(200)
                    }
                    else->{
                        disconnect()
                    }
                }
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            Log.e(TAG,"发:${BleUtils.bytesToHex(characteristic!!.value)}")//解析手机发送
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
            super.onCharacteristicChanged(gatt, characteristic)
            Log.e(TAG,"收:${BleUtils.bytesToHex(characteristic!!.value)}")//解析手机接收
            // Every notification goes through handleNotice, which rebuilds the frames.
            handleNotice(characteristic.value)
        }

        override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
            super.onMtuChanged(gatt, mtu, status)
            synchronized(locker){
                when(status){
                    // Only a successful MTU change enables notifications; on failure the link
                    // stays up but sends no data.
                    BluetoothGatt.GATT_SUCCESS->{
                        setNotification()
                    }
                }
            }
        }


        override fun onDescriptorWrite(
            gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int
        ) {
            super.onDescriptorWrite(gatt, descriptor, status)
            // Any successful descriptor write counts as ready, which is the signal clients wait
            // for before writing.
            if (status==BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(BleConstant.ACTION_GATT_SERVICE)
            }
        }
    }

    private fun setNotification(){
        // Picks the first UUID triple whose service exists; a missing read or write characteristic
        // in that service stays null.
        for (item in uuids) {
            mBluetoothGattService=mBluetoothGatt!!.getService(item[0])
            if(mBluetoothGattService==null)continue
            mReadCharacteristic=mBluetoothGattService!!.getCharacteristic(item[1])
            mWriteCharacteristic=mBluetoothGattService!!.getCharacteristic(item[2])
            break
        }
        if(mBluetoothGattService==null)return
        // Notifications are enabled locally first, then the CCCD descriptor
        // BleConstant.NOTIFICATION_UUID is written on the peer; the write completes in
        // onDescriptorWrite.
        if(mBluetoothGatt!!.setCharacteristicNotification(mReadCharacteristic,true)){
            val descriptor = mReadCharacteristic!!.getDescriptor(BleConstant.NOTIFICATION_UUID)
            if (descriptor!=null){
                descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                mBluetoothGatt!!.writeDescriptor(descriptor)
            }
        }
    }


    private fun startDiscoverServices(){
        // Starts a timer that fires first after 1500 ms and then every 1000 ms, each time posting
        // discoverServices to the main thread while connected, until onServicesDiscovered succeeds
        // and cancels it. Tick n fires at 1500 + (n-1)*1000 ms, so count reaches 7 at 7500 ms and
        // a disconnect is posted.
        if(isManual||!isConnection())return
        state=4
        cancel()
        count=0
        mBluetoothGattService=null
        mTimer= Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                count++
                if (count>6){
                    // Inside the TimerTask object this cancel() resolves to TimerTask.cancel, so
                    // it stops this task only; mTimer stays set until the outer cancel() runs.
                    cancel()
                    mHandler.post { disconnect() }
                }
                if (mBluetoothGatt==null)return
                if(isConnection()) {
                    mHandler.post { mBluetoothGatt?.discoverServices() }
                }
            }
        }, 1500, 1000)
    }

    /**
     * Stops the discovery timer and does nothing when none is running, so the many callers can use
     * it freely.
     */
    private fun cancel(){
        if (mTimer!=null){
            mTimer!!.cancel()
            mTimer!!.purge()
            mTimer=null
        }
    }

    /**
     * A frame starts with 0x55 0xAA and has a length byte at index 2; its total size is that value
     * + 5. For example, 0xC8 formats to "C8", which is 200, giving 205 bytes. A notification
     * exactly that long is sent at once; otherwise a buffer of that size collects the following
     * notifications.
     */
    private fun handleNotice(byteArray: ByteArray?){
        if (byteArray==null) return
        if (isManual||!isConnection()) return
        // A chunk with the header always starts a new frame and drops any pending partial frame; a
        // chunk without a header while no frame is pending is discarded.
        if (byteArray.size>=3&&byteArray[0]==(0x55).toByte()&&byteArray[1]==(0xAA).toByte()){
            length=String.format("%02X",byteArray[2]).toInt(16) + 5
            if (length==byteArray.size){
                broadcastUpdate(byteArray)
                return
            }
            byteBuffer= ByteBuffer.allocate(length)
        }
        if (byteBuffer!=null){
            val lenb=length-byteBuffer!!.position()
            // When a chunk overruns the frame, its first lenb bytes complete the frame and the
            // rest is parsed again, recursively, as the start of the next frame.
            if (byteArray.size>lenb){
                val bytes=BleUtils.copyBytes(byteArray, 0,lenb)
                byteBuffer!!.put(bytes)
                broadcastUpdate(byteBuffer!!.array())
                handleNotice(BleUtils.copyBytes(byteArray,lenb,byteArray.size-lenb))
            }else{
                byteBuffer!!.put(byteArray)
                if (byteBuffer!!.position()==length){
                    broadcastUpdate(byteBuffer!!.array())
                }
            }
        }
    }

    /************************* code *************************/

    /************************* 写回调 *************************/

    fun writeByte(bytes: ByteArray?){
        // Writes only on a live link with a write characteristic, at state 3 or later, and never
        // after a manual disconnect.
        if(isManual||!isConnection()||mBluetoothGatt==null||mWriteCharacteristic==null||state<3||bytes==null)
            return
        // One single-thread executor keeps writes in call order. Each write makes up to 10
        // attempts, sleeping 50 ms after each false return, so at most 500 ms per payload, and
        // stops early if the link drops.
        if(executor==null)executor= Executors.newSingleThreadExecutor()
        executor?.execute {
            for (i in 0..9) {
                if(!isConnection()) break
                mWriteCharacteristic!!.value=bytes
                when(mBluetoothGatt!!.writeCharacteristic(mWriteCharacteristic)){
                    true-> break
                    else-> SystemClock.sleep(50)
                }
            }
        }
    }

    fun writeDelayByte(bytes: ByteArray){
        // Waits a fixed 200 ms on the main handler; writeByte's checks run at send time, not at
        // call time.
        mHandler.postDelayed({
            writeByte(bytes)
        },200)
    }

    fun writeDelayByte(bytes: ByteArray,delay:Long){
        mHandler.postDelayed({
            writeByte(bytes)
        },delay)
    }

    /************************* 写回调 *************************/
    companion object {
        /************************* 回调更新 *************************/
        fun makeGattUpdateIntentFilter(): IntentFilter {
            // Receivers use this filter for the service's broadcasts; it also lists EXTRA_DATA and
            // BLE_SERVICE_UNBIND as actions.
            val intentFilter = IntentFilter()
            intentFilter.addAction(BleConstant.ACTION_GATT_NOT)
            intentFilter.addAction(BleConstant.ACTION_GATT_ON)
            intentFilter.addAction(BleConstant.ACTION_GATT_OFF)
            intentFilter.addAction(BleConstant.ACTION_GATT_CONNECTED)
            intentFilter.addAction(BleConstant.ACTION_GATT_DISCONNECTED)
            intentFilter.addAction(BleConstant.ACTION_GATT_SCAN)
            intentFilter.addAction(BleConstant.ACTION_GATT_READ)
            intentFilter.addAction(BleConstant.ACTION_GATT_SERVICE)
            intentFilter.addAction(BleConstant.ACTION_GATT_SCAN_START)
            intentFilter.addAction(BleConstant.ACTION_GATT_SCAN_STOP)
            intentFilter.addAction(BleConstant.ACTION_GATT_WRITE)
            intentFilter.addAction(BleConstant.ACTION_GATT_MANUAL_DISCONNECTED)
            intentFilter.addAction(BleConstant.EXTRA_DATA)
            intentFilter.addAction(BleConstant.BLE_SERVICE_UNBIND)
            return intentFilter
        }
        /************************* 回调更新 *************************/
    }

    fun isExist(): Boolean {
        // True once any connection-state callback has arrived since the last connect() call.
        return exist
    }
}
