package com.galnodor.otalib.model;

/** One log line of OTACore, handed to OTACallback.onLogOutput. */
public class PhyLog {
    private final LogType logType;
    private final DataType dataType;
    private final String log;

    public PhyLog(LogType logType, DataType dataType, String log) {
        this.logType = logType;
        this.dataType = dataType;
        this.log = log;
    }

    public LogType getLogType() {
        return logType;
    }

    public DataType getDataType() {
        return dataType;
    }

    public String getLog() {
        return log;
    }
}
