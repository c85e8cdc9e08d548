package com.sydetro.detector.crash;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What CrashHandler gathers about a crash and CrashPoliceActivity shows: the throwable, where it
 * was thrown, its full trace, the time and the device.
 */
public class CrashPoliceBean implements Parcelable {
    private Throwable ex;
    private String exceptionMsg;
    private String className;
    private String fileName;
    private String methodName;
    private int lineNumber;
    private String exceptionType;
    private String fullException;
    private long time;
    private Device device = new Device();

    public CrashPoliceBean() {
    }

    protected CrashPoliceBean(Parcel in) {
        ex = (Throwable) in.readSerializable();
        exceptionMsg = in.readString();
        className = in.readString();
        fileName = in.readString();
        methodName = in.readString();
        lineNumber = in.readInt();
        exceptionType = in.readString();
        fullException = in.readString();
        time = in.readLong();
        device = in.readParcelable(Device.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(ex);
        dest.writeString(exceptionMsg);
        dest.writeString(className);
        dest.writeString(fileName);
        dest.writeString(methodName);
        dest.writeInt(lineNumber);
        dest.writeString(exceptionType);
        dest.writeString(fullException);
        dest.writeLong(time);
        dest.writeParcelable(device, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CrashPoliceBean> CREATOR = new Creator<CrashPoliceBean>() {
        @Override
        public CrashPoliceBean createFromParcel(Parcel in) {
            return new CrashPoliceBean(in);
        }

        @Override
        public CrashPoliceBean[] newArray(int size) {
            return new CrashPoliceBean[size];
        }
    };

    public Throwable getEx() {
        return ex;
    }

    public void setEx(Throwable ex) {
        this.ex = ex;
    }

    public String getExceptionMsg() {
        return exceptionMsg;
    }

    public void setExceptionMsg(String exceptionMsg) {
        this.exceptionMsg = exceptionMsg;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getExceptionType() {
        return exceptionType;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    public String getFullException() {
        return fullException;
    }

    public void setFullException(String fullException) {
        this.fullException = fullException;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Device getDevice() {
        return device;
    }

    /**
     * The phone the crash happened on.
     */
    public static class Device implements Parcelable {
        private final String model;
        private final String brand;
        private final String version;

        public Device() {
            model = Build.MODEL;
            brand = Build.BRAND;
            version = Build.VERSION.RELEASE;
        }

        protected Device(Parcel in) {
            model = in.readString();
            brand = in.readString();
            version = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(model);
            dest.writeString(brand);
            dest.writeString(version);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Device> CREATOR = new Creator<Device>() {
            @Override
            public Device createFromParcel(Parcel in) {
                return new Device(in);
            }

            @Override
            public Device[] newArray(int size) {
                return new Device[size];
            }
        };

        public String getModel() {
            return model;
        }

        public String getBrand() {
            return brand;
        }

        public String getVersion() {
            return version;
        }
    }
}
