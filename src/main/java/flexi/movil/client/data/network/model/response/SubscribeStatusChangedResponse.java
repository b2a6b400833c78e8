/*
 * Maps the reply to a service subscription change: data holds the service id, a document id and a
 * sum, with status and error message from BaseResponse; a missing "data" key leaves getData()
 * returning null.
 */
package flexi.movil.client.data.network.model.response;

import com.google.gson.annotations.SerializedName;

public class SubscribeStatusChangedResponse extends BaseResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {

        @SerializedName("service_id")
        private long serviceId;

        @SerializedName("document_id")
        private long documentId;

        @SerializedName("sum")
        private double sum;

        public long getServiceId() {
            return serviceId;
        }

        public long getDocumentId() {
            return documentId;
        }

        public double getSum() {
            return sum;
        }
    }

}
