/*
 * Final concrete MeasurementBase that passes its MeasurementManager up unchanged.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementClient extends MeasurementBase {
	public MeasurementClient(MeasurementManager mMeasurementManager) {
		super(mMeasurementManager);
	}
}
