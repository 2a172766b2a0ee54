package com.quickblox.core.request;

/**
 * "Calc" rule object, which contains fields <param>name</param> and <param>value</param>.
 *
 */
public class CalcRule extends GenericQueryRule{
    
    /**
     * Adds no checks or state; name and value pass straight to GenericQueryRule.
     */
    public CalcRule(String name, Object value) {
        super(name, value);
    }
}
