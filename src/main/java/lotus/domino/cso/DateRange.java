package lotus.domino.cso;

/**
 * A date range, built on the client from its two date-times; either may be null.
 */
public class DateRange extends Base implements lotus.domino.DateRange
{
  final DateTime start;
  final DateTime end;

  DateRange(Session session, DateTime start, DateTime end)
  {
    super(null, session);
    this.start = start;
    this.end = end;
  }
}
