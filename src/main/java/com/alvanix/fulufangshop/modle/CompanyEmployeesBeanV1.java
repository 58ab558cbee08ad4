/*
 * Holds one page of member records from a list query: a success flag, a total count and a list of
 * rows. Each row is a flat set of member fields that is read and written only through plain
 * getters and setters. No method computes, checks or converts anything, so a caller always reads
 * back the last value set, or the Java default if none was set. The page fields and the rows are
 * independent: nothing keeps total in step with the rows, and a row holds no link back to its
 * page.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyEmployeesBeanV1 {

    /**
     * Defaults to false, so a page built without setSuccess reads as a failure; check it before
     * relying on total or rows.
     */
    private boolean success;
    /**
     * Stored apart from rows, so it can differ from rows.size(), for example total 45 with 10 rows
     * when the rows are one page of a longer list; nothing here compares the two.
     */
    private int total;
    /**
     * Null until setRows is called, so callers must handle null as well as an empty list.
     */
    private List<RowsBean> rows;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself rather than a copy, so any change made through it is seen by
     * every holder of this page.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One member per row. Text fields start as null and numeric fields as 0 or 0.0 until set, so a
     * zero amount or count cannot be told apart from one that was never filled in.
     */
    public static class RowsBean {

        private String DELETE_ZT;//删除标志
        private String MEMBER_ACTIVATE_ZT;//激活状态
        private String UNION_ID;//联盟ID
        /**
         * Money amounts in this row are doubles, so sums carry binary rounding, for example 0.1 +
         * 0.2 gives 0.30000000000000004; round before showing or comparing.
         */
        private double MEMBER_ARREARS_JE;//欠款金额
        private String COMPANY_MAN_NAME;//上级名称
        private String OPERATOR_ZT_DESC;//用户状态
        private String MEMBER_TEL;//电话
        /**
         * Kept as text, so compare codes by string value, as in "0".equals(getMEMBER_ZT()); == on
         * strings tests identity, not content, and a null value matches no code.
         */
        private String MEMBER_ZT;//状态0删除1正常
        private String MEMBER_DECISION;//员工态度
        /**
         * Also a text code: the value "1" is matched by "1".equals(getMEMBER_TYPE()), never by
         * comparing with the number 1.
         */
        private String MEMBER_TYPE;//用户类型 0 经销商 1员工 3合格供应商
        private String MEMBER_CODE;//公司代码
        private double MEMBER_MONEY_MONTH;//月收入
        private String MEMBER_PROGRESS;//进度
        private String MEMBER_HISTORY;//学历
        private String MEMBER_HEALTHY;//目前身体状况：
        /**
         * This and MEMBER_REG_DATE are separate plain strings with no parsing, so any check on
         * their format or order is left to the caller.
         */
        private String MEMBER_REG_DATE_SHORT;//注册时间
        private double MEMBER_MONEY;//年收入
        private String MEMBER_WORK;//目前状况
        private String MEMBER_BIR_DATE;//出生年月
        /**
         * Int ids and counts read 0 when unset, which a caller may need to treat as absent rather
         * than as a real value.
         */
        private int GRADE_ID;//等级ID
        private double MEMBER_MIN_JE;//最低购买金额
        private String MEMBER_NC;//推广人
        private String MEMBER_SFZ;//身份证
        private String MEMBER_PWD;//密码
        private int MEMBER_ID;//用户ID
        private String MEMBER_PORDUCT;//意向产品：
        private String MEMBER_TX;//头像
        private String MEMBER_UP_TEL;//推广人电话
        private double MEMBER_ORDER_TOTAL_S;//累计消费
        /**
         * The count is an int and the matching total below is a double, so an average per person
         * is MEMBER_DOWN_MAN_JE / MEMBER_DOWN_MAN in floating point; with a count of 0 this gives
         * Infinity, for example 100.0 / 0, or NaN for 0.0 / 0, and no exception is thrown.
         */
        private int MEMBER_DOWN_MAN;//下级直推总人数
        private double MEMBER_DOWN_MAN_JE;//下级直推总业绩
        private String MEMBER_REG_DATE;//最后登录
        private String MEMBER_MEDDLE;//工作过程与经验：
        private String MEMBER_NAME;//姓名
        private double MEMBER_JE;//现有资产：
        /**
         * MEMBER_COMPANY_UP and MEMBER_COMPANY_J are separate fields, and nothing here keeps them
         * equal.
         */
        private String MEMBER_COMPANY_UP;//上级公司
        private String COMPANY_MAN_TEL;//上级电话
        private String MEMBER_COMPANY_H;//下级公司
        /**
         * Stored apart from MEMBER_BIR_DATE, and neither is derived from the other, so the two can
         * disagree.
         */
        private int MEMBER_AGE;//年龄
        private double MEMBER_TOTAL_YEAR;//本年业绩
        /**
         * A double, so turning it straight into text gives, for example, "12.0" rather than "12".
         */
        private double MEMBER_COUNT;//总库存
        private int MEMBER_INTEGRAL;//积分
        private String MEMBER_XB;//性别
        private String MEMBER_TEL_UP;//公司电话
        private double MEMBER_JE_DAY;//每天预算
        /**
         * A yearly figure kept as text, unlike the double MEMBER_TOTAL_YEAR. It must be parsed
         * before any arithmetic, and Double.parseDouble throws NullPointerException on null and
         * NumberFormatException on non-numeric text.
         */
        private String MEMBER_COMPANY_Y;//年业绩
        private String MEMBER_COMPANY_J;//上级公司
        /**
         * One string for several photos; this class does no splitting, so whoever sets it decides
         * how the parts are separated.
         */
        private String MEMBER_PICTURES;//照片：身份证，个人，家庭，工作，户口，离婚证
        private double MEMBER_TOTAL_NOW;//本月业绩
        private double MEMBER_ORDER_TOTAL_B;//累计支出成本

        /**
         * The accessors below form one getter and setter pair per field, and each only reads or
         * writes its own field. Their order does not follow the field order and has no effect.
         */
        public String getOPERATOR_ZT_DESC() {
            return OPERATOR_ZT_DESC;
        }

        public void setOPERATOR_ZT_DESC(String OPERATOR_ZT_DESC) {
            this.OPERATOR_ZT_DESC = OPERATOR_ZT_DESC;
        }

        public String getMEMBER_REG_DATE_SHORT() {
            return MEMBER_REG_DATE_SHORT;
        }

        public void setMEMBER_REG_DATE_SHORT(String MEMBER_REG_DATE_SHORT) {
            this.MEMBER_REG_DATE_SHORT = MEMBER_REG_DATE_SHORT;
        }

        public double getMEMBER_JE_DAY() {
            return MEMBER_JE_DAY;
        }

        public void setMEMBER_JE_DAY(double MEMBER_JE_DAY) {
            this.MEMBER_JE_DAY = MEMBER_JE_DAY;
        }

        public double getMEMBER_MIN_JE() {
            return MEMBER_MIN_JE;
        }

        public void setMEMBER_MIN_JE(double MEMBER_MIN_JE) {
            this.MEMBER_MIN_JE = MEMBER_MIN_JE;
        }

        public double getMEMBER_ORDER_TOTAL_B() {
            return MEMBER_ORDER_TOTAL_B;
        }

        public void setMEMBER_ORDER_TOTAL_B(double MEMBER_ORDER_TOTAL_B) {
            this.MEMBER_ORDER_TOTAL_B = MEMBER_ORDER_TOTAL_B;
        }

        public double getMEMBER_TOTAL_YEAR() {
            return MEMBER_TOTAL_YEAR;
        }

        public void setMEMBER_TOTAL_YEAR(double MEMBER_TOTAL_YEAR) {
            this.MEMBER_TOTAL_YEAR = MEMBER_TOTAL_YEAR;
        }

        public double getMEMBER_TOTAL_NOW() {
            return MEMBER_TOTAL_NOW;
        }

        public void setMEMBER_TOTAL_NOW(double MEMBER_TOTAL_NOW) {
            this.MEMBER_TOTAL_NOW = MEMBER_TOTAL_NOW;
        }

        public int getMEMBER_DOWN_MAN() {
            return MEMBER_DOWN_MAN;
        }

        public void setMEMBER_DOWN_MAN(int MEMBER_DOWN_MAN) {
            this.MEMBER_DOWN_MAN = MEMBER_DOWN_MAN;
        }

        public double getMEMBER_DOWN_MAN_JE() {
            return MEMBER_DOWN_MAN_JE;
        }

        public void setMEMBER_DOWN_MAN_JE(double MEMBER_DOWN_MAN_JE) {
            this.MEMBER_DOWN_MAN_JE = MEMBER_DOWN_MAN_JE;
        }

        public double getMEMBER_ORDER_TOTAL_S() {
            return MEMBER_ORDER_TOTAL_S;
        }

        public void setMEMBER_ORDER_TOTAL_S(double MEMBER_ORDER_TOTAL_S) {
            this.MEMBER_ORDER_TOTAL_S = MEMBER_ORDER_TOTAL_S;
        }

        public double getMEMBER_ARREARS_JE() {
            return MEMBER_ARREARS_JE;
        }

        public void setMEMBER_ARREARS_JE(double MEMBER_ARREARS_JE) {
            this.MEMBER_ARREARS_JE = MEMBER_ARREARS_JE;
        }

        public String getCOMPANY_MAN_NAME() {
            return COMPANY_MAN_NAME;
        }

        public void setCOMPANY_MAN_NAME(String COMPANY_MAN_NAME) {
            this.COMPANY_MAN_NAME = COMPANY_MAN_NAME;
        }

        public String getCOMPANY_MAN_TEL() {
            return COMPANY_MAN_TEL;
        }

        public void setCOMPANY_MAN_TEL(String COMPANY_MAN_TEL) {
            this.COMPANY_MAN_TEL = COMPANY_MAN_TEL;
        }

        public String getMEMBER_BIR_DATE() {
            return MEMBER_BIR_DATE;
        }

        public void setMEMBER_BIR_DATE(String MEMBER_BIR_DATE) {
            this.MEMBER_BIR_DATE = MEMBER_BIR_DATE;
        }

        public int getMEMBER_ID() {
            return MEMBER_ID;
        }

        public void setMEMBER_ID(int MEMBER_ID) {
            this.MEMBER_ID = MEMBER_ID;
        }

        public String getMEMBER_CODE() {
            return MEMBER_CODE;
        }

        public void setMEMBER_CODE(String MEMBER_CODE) {
            this.MEMBER_CODE = MEMBER_CODE;
        }

        public String getMEMBER_PWD() {
            return MEMBER_PWD;
        }

        public void setMEMBER_PWD(String MEMBER_PWD) {
            this.MEMBER_PWD = MEMBER_PWD;
        }

        public String getMEMBER_TEL() {
            return MEMBER_TEL;
        }

        public void setMEMBER_TEL(String MEMBER_TEL) {
            this.MEMBER_TEL = MEMBER_TEL;
        }

        public String getMEMBER_NAME() {
            return MEMBER_NAME;
        }

        public void setMEMBER_NAME(String MEMBER_NAME) {
            this.MEMBER_NAME = MEMBER_NAME;
        }

        public String getMEMBER_XB() {
            return MEMBER_XB;
        }

        public void setMEMBER_XB(String MEMBER_XB) {
            this.MEMBER_XB = MEMBER_XB;
        }

        public String getMEMBER_SFZ() {
            return MEMBER_SFZ;
        }

        public void setMEMBER_SFZ(String MEMBER_SFZ) {
            this.MEMBER_SFZ = MEMBER_SFZ;
        }

        public int getMEMBER_AGE() {
            return MEMBER_AGE;
        }

        /**
         * Setters do no range checks, so setMEMBER_AGE(-1) stores -1 as given.
         */
        public void setMEMBER_AGE(int MEMBER_AGE) {
            this.MEMBER_AGE = MEMBER_AGE;
        }

        public String getMEMBER_NC() {
            return MEMBER_NC;
        }

        public void setMEMBER_NC(String MEMBER_NC) {
            this.MEMBER_NC = MEMBER_NC;
        }

        public String getMEMBER_TX() {
            return MEMBER_TX;
        }

        public void setMEMBER_TX(String MEMBER_TX) {
            this.MEMBER_TX = MEMBER_TX;
        }

        public String getMEMBER_PROGRESS() {
            return MEMBER_PROGRESS;
        }

        public void setMEMBER_PROGRESS(String MEMBER_PROGRESS) {
            this.MEMBER_PROGRESS = MEMBER_PROGRESS;
        }


        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getMEMBER_REG_DATE() {
            return MEMBER_REG_DATE;
        }

        public void setMEMBER_REG_DATE(String MEMBER_REG_DATE) {
            this.MEMBER_REG_DATE = MEMBER_REG_DATE;
        }

        public String getMEMBER_ZT() {
            return MEMBER_ZT;
        }

        public void setMEMBER_ZT(String MEMBER_ZT) {
            this.MEMBER_ZT = MEMBER_ZT;
        }

        public int getGRADE_ID() {
            return GRADE_ID;
        }

        public void setGRADE_ID(int GRADE_ID) {
            this.GRADE_ID = GRADE_ID;
        }

        public int getMEMBER_INTEGRAL() {
            return MEMBER_INTEGRAL;
        }

        public void setMEMBER_INTEGRAL(int MEMBER_INTEGRAL) {
            this.MEMBER_INTEGRAL = MEMBER_INTEGRAL;
        }

        public double getMEMBER_JE() {
            return MEMBER_JE;
        }

        public void setMEMBER_JE(double MEMBER_JE) {
            this.MEMBER_JE = MEMBER_JE;
        }

        public double getMEMBER_COUNT() {
            return MEMBER_COUNT;
        }

        public void setMEMBER_COUNT(double MEMBER_COUNT) {
            this.MEMBER_COUNT = MEMBER_COUNT;
        }

        public String getMEMBER_TEL_UP() {
            return MEMBER_TEL_UP;
        }

        public void setMEMBER_TEL_UP(String MEMBER_TEL_UP) {
            this.MEMBER_TEL_UP = MEMBER_TEL_UP;
        }

        public double getMEMBER_MONEY() {
            return MEMBER_MONEY;
        }

        public void setMEMBER_MONEY(double MEMBER_MONEY) {
            this.MEMBER_MONEY = MEMBER_MONEY;
        }

        public String getUNION_ID() {
            return UNION_ID;
        }

        public void setUNION_ID(String UNION_ID) {
            this.UNION_ID = UNION_ID;
        }

        public String getMEMBER_UP_TEL() {
            return MEMBER_UP_TEL;
        }

        public void setMEMBER_UP_TEL(String MEMBER_UP_TEL) {
            this.MEMBER_UP_TEL = MEMBER_UP_TEL;
        }

        public String getMEMBER_COMPANY_UP() {
            return MEMBER_COMPANY_UP;
        }

        public void setMEMBER_COMPANY_UP(String MEMBER_COMPANY_UP) {
            this.MEMBER_COMPANY_UP = MEMBER_COMPANY_UP;
        }

        public String getMEMBER_ACTIVATE_ZT() {
            return MEMBER_ACTIVATE_ZT;
        }

        public void setMEMBER_ACTIVATE_ZT(String MEMBER_ACTIVATE_ZT) {
            this.MEMBER_ACTIVATE_ZT = MEMBER_ACTIVATE_ZT;
        }

        public String getMEMBER_COMPANY_H() {
            return MEMBER_COMPANY_H;
        }

        public void setMEMBER_COMPANY_H(String MEMBER_COMPANY_H) {
            this.MEMBER_COMPANY_H = MEMBER_COMPANY_H;
        }

        public String getMEMBER_COMPANY_Y() {
            return MEMBER_COMPANY_Y;
        }

        public void setMEMBER_COMPANY_Y(String MEMBER_COMPANY_Y) {
            this.MEMBER_COMPANY_Y = MEMBER_COMPANY_Y;
        }

        public String getMEMBER_COMPANY_J() {
            return MEMBER_COMPANY_J;
        }

        public void setMEMBER_COMPANY_J(String MEMBER_COMPANY_J) {
            this.MEMBER_COMPANY_J = MEMBER_COMPANY_J;
        }

        public String getMEMBER_PICTURES() {
            return MEMBER_PICTURES;
        }

        public void setMEMBER_PICTURES(String MEMBER_PICTURES) {
            this.MEMBER_PICTURES = MEMBER_PICTURES;
        }

        public String getMEMBER_WORK() {
            return MEMBER_WORK;
        }

        public void setMEMBER_WORK(String MEMBER_WORK) {
            this.MEMBER_WORK = MEMBER_WORK;
        }

        public double getMEMBER_MONEY_MONTH() {
            return MEMBER_MONEY_MONTH;
        }

        public void setMEMBER_MONEY_MONTH(double MEMBER_MONEY_MONTH) {
            this.MEMBER_MONEY_MONTH = MEMBER_MONEY_MONTH;
        }

        public String getMEMBER_TYPE() {
            return MEMBER_TYPE;
        }

        public void setMEMBER_TYPE(String MEMBER_TYPE) {
            this.MEMBER_TYPE = MEMBER_TYPE;
        }

        public String getMEMBER_DECISION() {
            return MEMBER_DECISION;
        }

        public void setMEMBER_DECISION(String MEMBER_DECISION) {
            this.MEMBER_DECISION = MEMBER_DECISION;
        }

        public String getMEMBER_HEALTHY() {
            return MEMBER_HEALTHY;
        }

        public void setMEMBER_HEALTHY(String MEMBER_HEALTHY) {
            this.MEMBER_HEALTHY = MEMBER_HEALTHY;
        }

        public String getMEMBER_HISTORY() {
            return MEMBER_HISTORY;
        }

        public void setMEMBER_HISTORY(String MEMBER_HISTORY) {
            this.MEMBER_HISTORY = MEMBER_HISTORY;
        }

        public String getMEMBER_PORDUCT() {
            return MEMBER_PORDUCT;
        }

        public void setMEMBER_PORDUCT(String MEMBER_PORDUCT) {
            this.MEMBER_PORDUCT = MEMBER_PORDUCT;
        }

        public String getMEMBER_MEDDLE() {
            return MEMBER_MEDDLE;
        }

        public void setMEMBER_MEDDLE(String MEMBER_MEDDLE) {
            this.MEMBER_MEDDLE = MEMBER_MEDDLE;
        }
    }
}
