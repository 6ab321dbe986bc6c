/*
 * Declares a single POST endpoint for formula recalculation, taking a FormulaRequestDto body.
 */
package com.taltetor.baiteda.run.data.api.api;

import com.taltetor.baiteda.run.data.api.dto.FormulaRequestDto;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 公式重算
 */
public interface CalculationFormulaApi {

    /**
     * The route is /calculation, not the method name.
     */
    @PostMapping("/calculation")
    Boolean recalculate(@RequestBody FormulaRequestDto formulaRequestDto);

}
