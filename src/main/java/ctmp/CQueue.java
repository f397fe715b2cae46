package ctmp;

/**
 * This class is Circular Queue.
 */
class CQueue {
	byte[][] btBuffer;
	int[] nSize;
	
	/**
	 * Allocates size buffers of size bytes each, so memory grows as size squared: 1024 gives 1
	 * MiB. nSize has one slot per buffer.
	 */
	CQueue(int size) {
		this.btBuffer = new byte[size][size];
		this.nSize = new int[size];
	}
}
