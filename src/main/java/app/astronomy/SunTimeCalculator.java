package app.astronomy;

/**
 * Utility class to compute sunrise and sunset times in milliseconds
 * from the receiver's latitude and longitude.
 * <ul>
 * <li>double	latitude	latitude of receiver in decimal degrees (-90° 90°) North = positive, South = negative
 * <li>double	longitude	longitude of receiver in decimal degrees (-180° 180°) East = positive, West = negative
 * </ul>
 */
public class SunTimeCalculator
{
    /**
     * 0 when referenceTime lies between sunrise and sunset or the sun never sets; 1 otherwise,
     * including when the sun never rises.
     */
    public int state ;

    public long sunriseMillis ;
    public long sunsetMillis ;

    public static SunTimeCalculator instance;


    public void computeSunEvents(long referenceTime, double latitude, double longitude )
    {
        // Milliseconds since January 1, 2000 12:00:00 UTC
        long secondsOffsetFrom19700101 = referenceTime - 946728000000L ;
        // Example: referenceTime 946728000000 + 86400000 gives dayNumber 1.0; fractions of a day
        // are kept.
        float dayNumber = (float) (secondsOffsetFrom19700101 / 86400000F) ;
        float M = 0.01720197F * dayNumber + 6.24006F ; // mean anomaly in radians
        double C0 = M ;
        double C1 = Math.sin(C0) * 0.03341960161924362 ;
        double C2 = Math.sin(2.0F * M ) *  0.00034906598739326 ;
        double C3 = Math.sin( M * 3.0F ) * 5.236000106378924E-06 ;
        double LAMBDA = C0 + C1 + C2 + C3 + 1.796593063 + Math.PI;

        // Solar transit for this date and longitude
        double ratio = -longitude / 360.0 ;
        // Picks the whole-day transit nearest dayNumber for this longitude, so the times found
        // belong to the day around referenceTime.
        double Jtransit = Math.round( dayNumber - 0.0009F - ratio ) + 0.0009F + ratio ;

        double Jstar = Jtransit + 0.0053 * Math.sin( C0 ) ;
        double Jtransit_2 = Jstar - 0.0069 * Math.sin( 2.0 * LAMBDA ) ;

        double declinationSin = Math.sin(LAMBDA) * Math.sin(0.4092797040939331) ;
        double declination = Math.asin(declinationSin) ;

        // Degrees to radians.
        double latRad = 0.01745329238474369 * latitude ;
        // Sun 6° below the horizon
        double cosHA = (Math.sin(-0.10471975803375244) - Math.sin(latRad) * Math.sin(declination)) / (Math.cos(latRad) * Math.cos(declination)) ;

        // At or beyond ±1 there is no hour angle, and Math.acos would return NaN, so both cases
        // return early with -1 times.
        if( cosHA >= 1.0 ) {
            // "Sun never rises, no visible sunrise/sunset."
            state = 1 ;
            sunriseMillis = -1L ;
            sunsetMillis = -1L ;
            return ;

        }

        if (cosHA <= -1.0 ) {

            // Sun never sets
            state = 0 ;
            sunriseMillis = -1L ;
            sunsetMillis = -1L ;
            return ;
        }

        // Hour angle as a fraction of a day
        double rising = (float) (Math.acos(cosHA) / (Math.PI * 2.0)) ;

        sunsetMillis = Math.round( (Jtransit_2 + rising) * 86400000.0 ) + 946728000000L ;
        sunriseMillis = Math.round( (Jtransit_2 - rising) * 86400000.0 ) + 946728000000L ;

        // A reference time exactly equal to sunrise or sunset gives state 1.
        state = sunriseMillis < referenceTime &&
            sunsetMillis > referenceTime ? 0 : 1 ;
    }
}
