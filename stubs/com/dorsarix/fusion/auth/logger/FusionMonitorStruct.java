// Stand-in for the one-click login SDK's monitor record (com.dorsarix.fusion.auth.logger).
package com.dorsarix.fusion.auth.logger;

public final class FusionMonitorStruct {
    public String templateId, action, sessionId, nodeId, responseCode, responseMessage, requestId;
    public long startTime;
    public boolean success;

    public void setTemplateId(String v) { templateId = v; }
    public void setAction(String v) { action = v; }
    public void setSessionId(String v) { sessionId = v; }
    public void setStartTime(long v) { startTime = v; }
    public void setNodeId(String v) { nodeId = v; }
    public void setSuccess(boolean v) { success = v; }
    public void setResponseCode(String v) { responseCode = v; }
    public void setResponseMessage(String v) { responseMessage = v; }
    public void setRequestId(String v) { requestId = v; }

    @Override
    public String toString() {
        return action + " " + success + " " + responseCode + " " + requestId;
    }
}
