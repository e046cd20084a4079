/*
 * Runs store requests on the looper of the thread that created it, choosing the action by
 * msg.what. MM and GP purchase codes pass a PurchaseMessage's product ID to the matching helper,
 * and the GP update code passes an UpdateProductMessage's ID list. A null payload is ignored. Any
 * other code, including HANDLER_INIT, does nothing.
 */
package com.lantenor.bof;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public class StoreHandler extends Handler {
	public static final int HANDLER_GP_PURCHASE = 2001;
	public static final int HANDLER_GP_UPDATE = 2002;
	public static final int HANDLER_MM_PURCHASE = 1001;
	public static final int HANDLER_INIT = 3;

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case HANDLER_MM_PURCHASE: {
			// The cast throws if the sender paired this code with a different payload type.
			PurchaseMessage mmMsg = (PurchaseMessage) msg.obj;
			if (mmMsg != null) {
				String productID = mmMsg.getProductID();
				MMStoreHelper.onPurchase(productID);
			}
		}
			break;
		case HANDLER_GP_PURCHASE: {
			PurchaseMessage purchaseMsg = (PurchaseMessage) msg.obj;
			if (purchaseMsg != null) {
				String productID = purchaseMsg.getProductID();
				GPStoreHelper.onPurchase(productID);
			}
		}
			break;
		case HANDLER_GP_UPDATE: {
			UpdateProductMessage updateMsg = (UpdateProductMessage) msg.obj;

			if (updateMsg != null) {
				ArrayList<String> productIDs = updateMsg.getProductIDs();
				GPStoreHelper.onUpdateProducts(productIDs);
			}
		}
			break;
		default:
			break;
		}
	}

	public static class PurchaseMessage {
		private String productID;

		public String getProductID() {
			return productID;
		}

		public void setProductID(String productID) {
			this.productID = productID;
		}

		/**
		 * The pay code is stored as the product ID that handleMessage passes on.
		 */
		public PurchaseMessage(String payCode) {
			this.productID = payCode;
		}
	}

	public static class UpdateProductMessage {
		private ArrayList<String> productIDs;

		public ArrayList<String> getProductIDs() {
			return productIDs;
		}

		public void setProductIDs(ArrayList<String> productIDs) {
			this.productIDs = productIDs;
		}

		public UpdateProductMessage(ArrayList<String> productIDs) {
			this.productIDs = productIDs;
		}
	}
}
